package axs.gui.bean.editors.text;

import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;

/**
 * <p> Title: SwipeFilterTimeEditor.java </p>
 * <p> Description: Decides to show the current property in the ExtFieldDevice pop-up depending on the device typology </p>
 */

public class SwipeFilterTimeEditor extends NumberTextEditor
{
    public void build()
    {
        super.build();

        // Only bean type 32 is checked for the capability; other beans keep default visibility.
        if (getBeanType() != 32)
        {
            return;
        }

        try
        {
            ExtFieldDeviceBean bean = (ExtFieldDeviceBean) getBean();
            boolean noDelay = Capability.is(bean.getTypology(), Capability.NO_SWIPE_FILTER_TIME);

            // The name check hides only the swipeFilterTime row, even if this editor serves
            // others.
            if (noDelay && this.getProperty().getName().equals("swipeFilterTime"))
                setVisible(false);
        }
        catch (Exception e)
        {
            // If the cast or capability lookup throws, the field stays visible.
            setVisible(true);
        }

    }

    /**
     * @return the minimum value accepted for the anti-bounce filtering
     */
    protected int getMinValue()
    {
        return 1;
    }

    /**
     * @return the maximum value accepted for the anti-bounce filtering
     */
    protected int getMaxValue()
    {
        return 15;
    }

}
