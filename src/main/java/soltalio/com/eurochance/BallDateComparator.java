/*
 * Orders BallStat entries by ascending date value, found by subtracting one int date from the
 * other.
 */
package soltalio.com.eurochance;

import java.util.Comparator;

class BallDateComparator implements Comparator<BallStat> {

    @Override
    public int compare(BallStat a, BallStat b) {
        return a.getDate() - b.getDate();   // incrementation
    }
}
