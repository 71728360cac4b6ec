/*
 * Lays out the full camera control surface by placing the movement, zoom, focus, iris, playback,
 * date-search, camera, preset and tour panels at fixed pixel positions inside a null-layout panel.
 * The first six receive this panel and reach the frame through cfp, while the camera, preset and
 * tour panels get the frame directly. The live and recording flags are forwarded only to the
 * playback and date-search panels.
 */
package axs.spectiva.camera.display;

import javax.swing.JPanel;

public class ControlsJPanel extends JPanel
{

	private static final long serialVersionUID = 8915122371764397641L;
	
	MoveJPanel mov;
	ZoomJPanel zoom;
	FocusJPanel focus;
	IrisJPanel iris;
	PresetsJPanel presets;
	ToursJPanel tours;
	CamerasJPanel cameras;
	VideoJPanel cvideo;
	GotoJPanel goto_p;
	CameraFrame cfp;
	
	public ControlsJPanel(CameraFrame parent, int width, int height,
			boolean liveEnabled, boolean recEnabled) throws Exception
	{
		// This must be set before the child panels are built, because their constructors read
		// cp.cfp to register the frame as their mouse listener.
		this.cfp = parent;
		int x_start = 10;
		
		this.setSize(width, height);
		this.setLayout(null);
		
		mov = new MoveJPanel(this,160,160);
		mov.setBounds(0 + x_start, 0, 150, 155);
		this.add(mov);
		mov.setVisible(true);
		
		zoom = new ZoomJPanel(this,70,200);
		zoom.setBounds(150+x_start,0,40,155);
		this.add(zoom);
		zoom.setVisible(true);

		
		focus = new FocusJPanel(this,140,200);
		focus.setBounds(190+x_start,0,40,155);
		this.add(focus);
		focus.setVisible(true);
		
		iris = new IrisJPanel(this,10,200);
		iris.setBounds(230+x_start,0,40,155);
		this.add(iris);
		iris.setVisible(true);		
		
		cvideo = new VideoJPanel(this,120,200,liveEnabled,recEnabled);
		cvideo.setBounds(290+x_start, 0, 150, 160);
		this.add(cvideo);
		cvideo.setVisible(true);
		
		goto_p = new GotoJPanel(this,120,200,recEnabled);
		goto_p.setBounds(x_start, 150, 400, 30);
		this.add(goto_p);
		goto_p.setVisible(true);		

		cameras = new CamerasJPanel(parent, 120, 200);
		cameras.setBounds(x_start,220,170,160);
		this.add(cameras);
		cameras.setVisible(true);		
		
		presets = new PresetsJPanel(parent, 120, 200);
		presets.setBounds(170+x_start,220,60,160);
		this.add(presets);
		presets.setVisible(true);		
		
		tours = new ToursJPanel(parent, 120, 200);
		tours.setBounds(228+x_start,220,60,160);
		this.add(tours);
		tours.setVisible(true);				
	}
}
