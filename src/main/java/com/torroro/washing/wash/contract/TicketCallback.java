package com.torroro.washing.wash.contract;

import com.torroro.washing.user.model.TicketModel;

/**
 * Callback that hands the chosen ticket back to its caller.
 */
public interface TicketCallback {
    void ticketCallback(TicketModel model);
}
