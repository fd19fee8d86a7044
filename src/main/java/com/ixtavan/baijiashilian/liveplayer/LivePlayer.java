package com.ixtavan.baijiashilian.liveplayer;

/**
 * The player of a live class. Playback rooms have none.
 */
public class LivePlayer {
}
