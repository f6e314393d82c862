/*
 * Declares a class with no members, so instances carry no data beyond their identity.
 */
package com.dravator.xinhuasdk.widget.webview.entity;

public class JsonReadNewsStatusParam
{
}
