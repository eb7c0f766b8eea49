/*
 * Empty class with no members; its instances carry no data beyond their type.
 */
package com.melderex.aii.ruler.loginAndVip.model

class UserEvent {

}
