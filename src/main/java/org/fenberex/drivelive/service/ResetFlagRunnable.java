/*
 * Clears the road-rank service's edogAlerting flag when run and does nothing else.
 */
package org.fenberex.drivelive.service;

class ResetFlagRunnable implements Runnable {

    final DkRoadRankService service;

    ResetFlagRunnable(DkRoadRankService roadRankService) {
        service = roadRankService;
    }

    @Override
    public void run() {
        service.edogAlerting = false;
    }
}
