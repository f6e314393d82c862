package com.dravator.basic.main.launch.task.flows

/** The pop-up advert flow's observer under the name its caller uses. */
typealias PopAdvertFlowExecute2_2 = PopAdvertObserver
