// Stand-in for axs.wsm.beans.CameraPreset of the maker's library, outside this project.
package axs.wsm.beans;

public class CameraPreset {
}
