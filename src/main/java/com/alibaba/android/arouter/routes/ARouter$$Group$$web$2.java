package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Parameter name to type code map for the game page route's extras.
 */
class ARouter$$Group$$web$2 extends HashMap<String, Integer> {
  public ARouter$$Group$$web$2() {
    put("webUrl", 8);
    }
  }
