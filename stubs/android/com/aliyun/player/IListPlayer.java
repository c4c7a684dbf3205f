// Stand-in for the Aliyun player SDK's IListPlayer: the preload scene and strategy types.
package com.aliyun.player;

public interface IListPlayer {
    enum SceneType { SCENE_NONE, SCENE_SHORT, SCENE_MIDDLE, SCENE_LONG }

    enum StrategyType { STRATEGY_DYNAMIC_PRELOAD_DURATION }
}
