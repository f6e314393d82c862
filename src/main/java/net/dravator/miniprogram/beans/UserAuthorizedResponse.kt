package net.dravator.miniprogram.beans

/** Answer of the open-info request; no caller reads its fields. */
class UserAuthorizedResponse
