package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Parameter name to type code map for the web page route's extras.
 */
class ARouter$$Group$$web$1 extends HashMap<String, Integer> {
  public ARouter$$Group$$web$1() {
    put("isCustomer", 0); put("loadMethod", 0); put("webUrl", 8);
    }
  }
