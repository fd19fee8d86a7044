package me.garrevex.man.module;

/**
 * 一个空的module，无其他功能
 */
public class LegacyModule {
}
