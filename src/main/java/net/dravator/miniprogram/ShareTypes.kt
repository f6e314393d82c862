package net.dravator.miniprogram

/** Where a mini program's share goes: All shows the dialog, the others share to that platform at once. */
enum class ShareTypes { All, WeiXin, WXCircle, QQ, QQCircle, WeiBo }
