/*
 * Generic marker interface, covariant in P, that declares no members.
 */
package net.dravator.pay.ali.core

interface NoOutFunction1<out P>
