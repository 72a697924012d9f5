/*
 * Declares IMBase, a class that adds nothing of its own to BaseModule.
 */
package com.cb.rtm.im

import base.BaseModule

class IMBase : BaseModule() {

}
