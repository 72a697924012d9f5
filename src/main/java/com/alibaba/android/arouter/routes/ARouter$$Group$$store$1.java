package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Parameter name to type code map for the diamonds route's extras.
 */
class ARouter$$Group$$store$1 extends HashMap<String, Integer> {
  public ARouter$$Group$$store$1() {
    put("pop_code", 8); put("source", 8);
    }
  }
