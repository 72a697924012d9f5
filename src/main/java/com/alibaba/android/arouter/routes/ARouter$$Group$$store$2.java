package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Parameter name to type code map for the VIP purchase route's extras.
 */
class ARouter$$Group$$store$2 extends HashMap<String, Integer> {
  public ARouter$$Group$$store$2() {
    put("source", 8);
    }
  }
