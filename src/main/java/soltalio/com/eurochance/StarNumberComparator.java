/*
 * Sorts StarStat rows by ascending star number, using the plain difference of the two numbers as
 * the result.
 */
package soltalio.com.eurochance;

import java.util.Comparator;

/**
 * Ascending by star number, restoring the table's numeric order.
 */
class StarNumberComparator implements Comparator<StarStat> {

    @Override
    public int compare(StarStat a, StarStat b) {
        return a.getStar() - b.getStar();
    }
}
