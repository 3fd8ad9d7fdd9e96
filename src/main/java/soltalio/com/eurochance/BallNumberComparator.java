/*
 * Sorts BallStat rows by ascending ball number, using the plain difference of the two numbers as
 * the result.
 */
package soltalio.com.eurochance;

import java.util.Comparator;

/**
 * Ascending by ball number, restoring the table's numeric order.
 */
class BallNumberComparator implements Comparator<BallStat> {

    @Override
    public int compare(BallStat a, BallStat b) {
        return a.getBall() - b.getBall();   // incrementation
    }
}
