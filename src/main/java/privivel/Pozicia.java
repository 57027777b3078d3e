/*
 * Pairs a position with a count and orders by ascending count; since the counts are compared by
 * subtraction, their difference must fit in an int.
 */
package privivel;

public class Pozicia implements Comparable<Pozicia> {
    private final int count;
    public final int pozicia;


    public Pozicia(int pozicia, int hodnota) {
        this.pozicia = pozicia;
        this.count = hodnota;
    }

    public int compareTo(Pozicia poz) {
        return this.count - poz.count;
    }
}
