package axs.gui.xpoint;

import axs.xpoint.enveloper.TimeController;

/**
 * Time controller without restrictions:
 * every time is accepted.
 */
class GuiTimeController implements TimeController{


    public boolean isInTime(long time, int windowTime) {
        return true;
    }
}
