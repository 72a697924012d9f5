package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Parameter name to type code map for the anchor profile route's extras.
 */
class ARouter$$Group$$home$1 extends HashMap<String, Integer> {
  public ARouter$$Group$$home$1() {
    put("anchorId", 3); put("isFromChatting", 0); put("source", 8);
    }
  }
