/*
 * Plain public fields filled from the reply; an absent number stays 0, which reads as not watched.
 */
package com.ralbenor.client.net.entity;

/**
 * One ad-reward rule of the sign page; lookStatus 0 not watched, 1 watched, 2 reward taken.
 */
public class ADRule {
    public int reward;
    public int additional;
    public int lookStatus;
    public int number;
}
