/*
 * A mutable 3D point or vector that stores float coordinates together with int copies truncated
 * toward zero. Every constructor and Set keeps both sets in step. The arithmetic methods return
 * new instances and leave this one unchanged. The Round and MultyInt variants work on the int
 * copies, as toKey does when it builds map keys, while toString prints the floats.
 */
package privivel;

import javax.vecmath.Vector3f;

public class XYZ
{
    public float x,y,z;
    /**
     * The cast truncates toward zero, so -0.5 becomes 0 and not -1.
     */
    public int xi,yi,zi;
    
    // VŠETKY KONŠTRUKTORY
    
    public XYZ(){
        this(0,0,0);
    }
    
    public XYZ(int x, int y, int z){
        this.xi=x;
        this.yi=y;
        this.zi=z;
        
        this.x=x;
        this.y=y;
        this.z=z;
    }
    
    public XYZ(float x, float y, float z){
        this.x=x;
        this.y=y;
        this.z=z;
        
        this.xi=(int)x;
        this.yi=(int)y;
        this.zi=(int)z;
    }
    
    public XYZ(XYZ p){
        this(p.x,p.y,p.z);
    }
    
    public void Set(int x,int y,int z){
        this.xi=x;
        this.yi=y;
        this.zi=z;
        
        this.x=x;
        this.y=y;
        this.z=z;
    }
    
    public void Set(float x,float y,float z){
        this.x=x;
        this.y=y;
        this.z=z;
        
        this.xi=(int)x;
        this.yi=(int)y;
        this.zi=(int)z;
    }  
    
    public XYZ SubtractRound(XYZ p){
        int xr=xi-p.xi;
        int yr=yi-p.yi;
        int zr=zi-p.zi;
        return new XYZ(xr,yr,zr);
    }
    
    public XYZ SubtractUni(int d){
        float xm=x-d;
        float ym=y-d;
        float zm=z-d;
        return new XYZ(xm,ym,zm);
    }
    
    /**
     * This is true if any single component is smaller, so (1,5,5) and (2,0,0) are each smaller
     * than the other.
     */
    public boolean isSmaller(XYZ p){
        if(x<p.x||y<p.y||z<p.z) return true;
        return false;
    }
    
    public XYZ Subtract(XYZ p){
        float xm=x-p.x;
        float ym=y-p.y;
        float zm=z-p.z;
        return new XYZ(xm,ym,zm);
    }
    
        /**
         * Negative quotients are floored and positive ones stay fractional; for example, -3/2
         * gives -2.0 and 3/2 gives 1.5.
         */
        public XYZ DivideR(XYZ p){
        float xr=x/p.x;
        if(xr<0) xr=(float)Math.floor(xr);
        float yr=y/p.y;
        if(yr<0) yr=(float)Math.floor(yr);
        float zr=z/p.z;
        if(zr<0) zr=(float)Math.floor(zr);
        return new XYZ(xr,yr,zr);
    }
    
    /**
     * This uses integer division, which truncates, and a zero divisor component throws
     * ArithmeticException.
     */
    public XYZ DivideRound(XYZ p){
        int xr=xi/p.xi;
        int yr=yi/p.yi;
        int zr=zi/p.zi;
        return new XYZ(xr,yr,zr);
    }
    
    /**
     * Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
     */
    public XYZ DivideRoundUni(float d){
        int xr=Math.round(x/d);
        int yr=Math.round(y/d);
        int zr=Math.round(z/d);
        return new XYZ(xr,yr,zr);
    }
    
    public XYZ DivideUni(float d){
        float xr=(x/d);
        float yr=(y/d);
        float zr=(z/d);
        return new XYZ(xr,yr,zr);
    }
    
    public XYZ MultyInt(XYZ p){
        int xx=xi*p.xi;
        int yx=yi*p.yi;
        int zx=zi*p.zi;
        return new XYZ(xx,yx,zx);
    }
    
    public XYZ Multy(XYZ p){
        float xx=x*p.x;
        float yx=y*p.y;
        float zx=z*p.z;
        return new XYZ(xx,yx,zx);
    }
    
    public XYZ Add(XYZ p){
        float xx=x+p.x;
        float yx=y+p.y;
        float zx=z+p.z;
        return new XYZ(xx,yx,zx);
    }
    
    public XYZ MultyUni(float d ){
        float xx=x*d;
        float yx=y*d;
        float zx=z*d;
       return new XYZ(xx,yx,zx);
    }
        
    /**
     * The vector points from this point to pt1.
     */
    public Vector3f VectorFrom2Pt(XYZ pt1){
       XYZ v= pt1.Subtract(this);
       return new Vector3f(v.x,v.y,v.z);
    }
        
    /**
     * The raw length is printed before normalizing, and the result has length scale.
     */
    public Vector3f VectorFrom2PtScale(XYZ pt,float scale){
        Vector3f vec=VectorFrom2Pt(pt);
        System.out.println(vec.length());
        vec.normalize();
        vec.scale(scale);
        return vec;
    }
    
    /**
     * vec is copied first, so the caller's vector is left unchanged.
     */
    public XYZ move(Vector3f vec){
       Vector3f tmp=new Vector3f(vec);
       tmp.add(new Vector3f(x,y,z));
       return new XYZ(tmp.x,tmp.y,tmp.z);
    }
    
    // STRING FUNCKIA
    
    public String toKey(){
        return (xi + " : " + yi + " : " + zi);
    }
    
    @Override
    public String toString(){
        return (x + " : " + y + " : " + z);
    }
 

}
