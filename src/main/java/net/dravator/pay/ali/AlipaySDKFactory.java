/*
 * A final class with no members, restricted to library scope.
 */
package net.dravator.pay.ali;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
final class AlipaySDKFactory {
}
