package com.melderex.aii.ruler.loginAndVip.model

//刷新用户界面
class UserRefreshEvent
