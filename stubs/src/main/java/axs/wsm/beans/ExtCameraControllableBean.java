// Stand-in for axs.wsm.beans.ExtCameraControllableBean of the maker's library, outside this project: a controllable camera.
package axs.wsm.beans;

public class ExtCameraControllableBean extends ExtAxsBean {
}
