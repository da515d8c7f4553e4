package com.fenritro.games.kr.client.activity;

/** Marks a component that follows an activity's lifecycle. */
public interface IActivityLifeCircle {
}
