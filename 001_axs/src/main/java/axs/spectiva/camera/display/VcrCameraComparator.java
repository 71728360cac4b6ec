/*
 * Gives an order over VcrCamera objects and null, with null placed before any camera.
 */
package axs.spectiva.camera.display;

import axs.spectiva.camera.controls.VcrCamera;

import java.util.Comparator;

/**
 * Used to sort the VcrCamera instances by internal address
 * 
 *
 */
public class VcrCameraComparator implements Comparator
{

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object object, Object object1)
	{
		if ((object == null) && (object1 == null))
			return 0;
		if ((object == null) && (object1 != null))
			return -1;
		if ((object != null) && (object1 == null))
			return 1;

		if ((object instanceof VcrCamera) && (object1 instanceof VcrCamera))
		{
			VcrCamera d0 = (VcrCamera)object;
			VcrCamera d1 = (VcrCamera)object1;

			// Relational tests rather than subtraction keep the result correct for addresses of
			// any size, and equal addresses compare as 0.
			if (d0.getCameraInternalAddress() < d1.getCameraInternalAddress())
				return -1;
			else if (d0.getCameraInternalAddress() > d1.getCameraInternalAddress())
				return 1;
			else
				return 0;
		}

		// Reached when either non-null argument is not a VcrCamera, so a mixed collection fails
		// instead of sorting.
		throw new ClassCastException(
				new StringBuffer()
					.append("Can compare only instances of ")
					.append(VcrCamera.class)
				.toString());
	}

}
