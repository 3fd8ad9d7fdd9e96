/*
 * Orders BallStat entries by descending percent, subtracting the first entry's percent from the
 * second's.
 */
package soltalio.com.eurochance;

import java.util.Comparator;

class BallPercentComparator implements Comparator<BallStat> {

    @Override
    public int compare(BallStat a, BallStat b) {
        return b.getPercent() - a.getPercent();   // decrementation
    }
}
