/*
 * Response holder whose data starts as an empty MobileLoginCheckDataModel.
 */
package com.melderex.aii.ruler.loginAndVip.model

class MobileLoginCheckModel {
    var code: Int = 0
    var msg: String = ""
    var data: MobileLoginCheckDataModel = MobileLoginCheckDataModel()
}
