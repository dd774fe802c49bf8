/*
 * A singleton object with no members in this package.
 */
package com.dortenex.app.im

object IMPushHelper
