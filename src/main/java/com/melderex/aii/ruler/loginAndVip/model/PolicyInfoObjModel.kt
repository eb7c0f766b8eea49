/*
 * Policy page data; toString prints pageUrl but leaves out id.
 */
package com.melderex.aii.ruler.loginAndVip.model

class PolicyInfoObjModel {
    var id: Int = 0
    var pageUrl: String = ""

    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }

}
