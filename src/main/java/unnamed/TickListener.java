/*
 * Single callback that receives an elapsed long and a Clock.
 */
package unnamed;

public interface TickListener {
	
	void onTick(long elapsed, Clock exceeded);
	
}
