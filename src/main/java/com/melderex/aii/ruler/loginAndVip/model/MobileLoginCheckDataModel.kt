/*
 * Holds a single phone string, empty by default, nested in MobileLoginCheckModel.
 */
package com.melderex.aii.ruler.loginAndVip.model

class MobileLoginCheckDataModel {
    var phone: String = ""
}
