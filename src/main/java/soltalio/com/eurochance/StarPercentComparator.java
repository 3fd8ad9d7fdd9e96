/*
 * Orders StarStat entries by ascending percent, subtracting the second entry's percent from the
 * first's.
 */
package soltalio.com.eurochance;

import java.util.Comparator;

class StarPercentComparator implements Comparator<StarStat> {

    @Override
    public int compare(StarStat a, StarStat b) {
        return a.getPercent() - b.getPercent();	// incrementation
    }
}
