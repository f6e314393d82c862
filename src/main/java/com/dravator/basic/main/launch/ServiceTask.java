/*
 * Runnable that performs one CollaborativeService session step. The three-argument constructor
 * sets mode 0, which calls syncSession(), and the single-argument one sets mode 1, which calls
 * openSession(). The activity and marker arguments are accepted but never stored.
 */
package com.dravator.basic.main.launch;

import com.dravator.basic.common.service.CollaborativeService;

public final class ServiceTask implements Runnable {
    public final int mode;
    public final CollaborativeService service;

    public ServiceTask(CollaborativeService service, SplashMainActivity activity, String marker) {
        mode = 0;
        this.service = service;
    }

    public ServiceTask(CollaborativeService service) {
        mode = 1;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CollaborativeService service = this.service;
                service.syncSession();
                return;
            default:
                CollaborativeService service2 = this.service;
                service2.openSession();
                return;
        }
    }
}
