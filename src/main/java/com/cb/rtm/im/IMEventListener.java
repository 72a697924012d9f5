package com.cb.rtm.im;

/** Marker for listeners of IM-wide events; MessageObserver keeps them, no event is sent to them yet. */
public interface IMEventListener {
}
