/*
 * Policy response wrapper; toString nests obj's own toString, so only its pageUrl appears.
 */
package com.melderex.aii.ruler.loginAndVip.model

class PolicyInfoModel {

    var code: Int = 0

    var msg: String = ""
    var obj: PolicyInfoObjModel = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }

}
