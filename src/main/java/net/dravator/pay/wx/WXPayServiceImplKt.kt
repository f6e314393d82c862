package net.dravator.pay.wx
