/*
 * Orders StarStat entries by ascending date value, found by subtracting one int date from the
 * other.
 */
package soltalio.com.eurochance;

import java.util.Comparator;

class StarDateComparator implements Comparator<StarStat> {

    @Override
    public int compare(StarStat a, StarStat b) {
        return a.getDate() - b.getDate();	// incrementation
    }
}
