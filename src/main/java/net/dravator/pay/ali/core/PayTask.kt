/*
 * Marker interface for pay tasks, tied to AlipaySDK and declaring no members.
 */
package net.dravator.pay.ali.core

import net.dravator.pay.ali.AlipaySDK

interface PayTask : AlipaySDK
