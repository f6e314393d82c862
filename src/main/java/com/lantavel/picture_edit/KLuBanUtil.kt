/*
 * Declares an empty class with no members, constructor arguments or behavior.
 */
package com.lantavel.picture_edit

class KLuBanUtil
