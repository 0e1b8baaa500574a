/*
 * Declares an unchanged JCommonService subclass in this app's package.
 */
package com.jaltaren.push

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
