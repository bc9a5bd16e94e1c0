/*
 * Mutable three-component vector whose length is its Euclidean norm, so (3, 4, 0) gives 5.
 */
package layout.restriction;

final class Vector3
{
	public double dx;
	public double dy;
	public double dz;

	public double length()
	{
		return Math.sqrt(dx*dx+dy*dy+dz*dz);
	}
}
