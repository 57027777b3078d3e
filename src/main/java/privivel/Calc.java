/*
 * Euclidean distance between the x, y and z components of two positions.
 */
package privivel;

public class Calc {

 public static double Distance(XYZ b1, XYZ b2) {
     return Math.sqrt(Math.abs(Math.pow((b1.x - b2.x), 2) + Math.pow((b1.y - b2.y), 2) + Math.pow((b1.z - b2.z), 2)));
 }

}
