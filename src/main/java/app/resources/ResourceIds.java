/*
 * Holds two kinds of fixed data: named int constants whose values run from 0 to 71, and named int
 * arrays of positive ints. No method, computation or shared state links the members, so callers
 * just read a constant or an array by name. The int constants are compile-time constants, and the
 * compiler copies their values into each class that reads them. Each array is built once when this
 * class is initialized and is then read through its field at run time. Many constants share a
 * value, and several arrays share entries or even whole contents, so a value cannot be mapped back
 * to a single name.
 */
package app.resources;

/**
 * Final, so no subclass can add members. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static.
 */
public final class ResourceIds {
  /**
   * A static final int with a literal initializer is a compile-time constant. A class that reads
   * A0 gets 15 copied into its own bytecode, and that read does not trigger initialization of this
   * class. After changing a value here, every reading class must be recompiled, or it keeps the
   * old number.
   */
  public static final int A0 = 15;
  /**
   * A1 and B0 both hold 16, and so do a0 and a3 further down. Equal values are legal, but two of
   * these names cannot both label cases in one switch statement, because Java rejects duplicate
   * case labels.
   */
  public static final int A1 = 16;
  /**
   * The 3-suffix names do not form one ordered run: F3, S3, V3, Z3 and t3 all hold 0, while A3
   * holds 7 and a3 holds 16. Read each value from its own line instead of inferring it from the
   * letter.
   */
  public static final int A3 = 7;
  public static final int A5 = 19;
  /**
   * A6 through Z6 rise by exactly one per letter, from 8 to 33, with no gaps or repeats inside
   * that uppercase run.
   */
  public static final int A6 = 8;
  /**
   * A7 through J7 rise one per letter from 62 to 71, and J7 is the largest int constant in the
   * class. L7 and Q7 restart at 0 in their own short runs.
   */
  public static final int A7 = 62;
  /**
   * A0 through W0 rise by one per letter, from 15 at A0 to 37 at W0.
   */
  public static final int B0 = 16;
  public static final int B1 = 17;
  public static final int B3 = 8;
  public static final int B5 = 20;
  public static final int B6 = 9;
  public static final int B7 = 63;
  public static final int C0 = 17;
  public static final int C1 = 18;
  public static final int C3 = 9;
  public static final int C5 = 21;
  public static final int C6 = 10;
  public static final int C7 = 64;
  public static final int D0 = 18;
  public static final int D1 = 19;
  /**
   * The 2-suffix names form two runs that both start at 0: D2 through I2 hold 0 to 5, and K2
   * through Z2 hold 0 to 15. So D2 and K2, or E2 and L2, are equal.
   */
  public static final int D2 = 0;
  public static final int D5 = 22;
  public static final int D6 = 11;
  public static final int D7 = 65;
  public static final int E0 = 19;
  public static final int E1 = 20;
  public static final int E2 = 1;
  public static final int E5 = 23;
  public static final int E6 = 12;
  public static final int E7 = 66;
  public static final int F0 = 20;
  public static final int F1 = 21;
  public static final int F2 = 2;
  public static final int F3 = 0;
  public static final int F5 = 24;
  public static final int F6 = 13;
  public static final int F7 = 67;
  public static final int G0 = 21;
  public static final int G1 = 22;
  public static final int G2 = 3;
  public static final int G3 = 1;
  /**
   * G4, M4 and Q4 each hold 0. From Q4 the run climbs one per letter to Z4 at 9.
   */
  public static final int G4 = 0;
  public static final int G6 = 14;
  public static final int G7 = 68;
  public static final int H0 = 22;
  public static final int H1 = 23;
  public static final int H2 = 4;
  public static final int H3 = 2;
  public static final int H6 = 15;
  public static final int H7 = 69;
  public static final int I0 = 23;
  public static final int I2 = 5;
  public static final int I3 = 3;
  /**
   * I5 restarts the uppercase 5-suffix run at 0 and climbs one per letter to R5 at 9, while A5
   * through F5 sit higher, at 19 to 24.
   */
  public static final int I5 = 0;
  public static final int I6 = 16;
  public static final int I7 = 70;
  public static final int J0 = 24;
  /**
   * A1 through H1 hold 16 to 23, then J1 restarts at 0 and K1 follows at 1. Y1 and Z1 restart
   * again at 0 and 1.
   */
  public static final int J1 = 0;
  public static final int J3 = 4;
  public static final int J5 = 1;
  public static final int J6 = 17;
  public static final int J7 = 71;
  /**
   * K through Z hold 0 to 15, one per letter, and each equals the 2-suffix constant of the same
   * letter: K equals K2 at 0, and Z equals Z2 at 15. Either name yields the same number.
   */
  public static final int K = 0;
  public static final int K0 = 25;
  public static final int K1 = 1;
  public static final int K2 = 0;
  public static final int K3 = 6;
  public static final int K5 = 2;
  public static final int K6 = 18;
  public static final int L = 1;
  public static final int L0 = 26;
  public static final int L2 = 1;
  public static final int L3 = 7;
  public static final int L5 = 3;
  public static final int L6 = 19;
  public static final int L7 = 0;
  public static final int M = 2;
  public static final int M0 = 27;
  public static final int M2 = 2;
  public static final int M3 = 8;
  public static final int M4 = 0;
  public static final int M5 = 4;
  public static final int M6 = 20;
  public static final int M7 = 1;
  public static final int N = 3;
  public static final int N0 = 28;
  public static final int N2 = 3;
  public static final int N3 = 9;
  public static final int N5 = 5;
  public static final int N6 = 21;
  public static final int N7 = 2;
  public static final int O = 4;
  public static final int O0 = 29;
  public static final int O2 = 4;
  public static final int O3 = 10;
  public static final int O5 = 6;
  public static final int O6 = 22;
  public static final int P = 5;
  public static final int P0 = 30;
  public static final int P2 = 5;
  public static final int P5 = 7;
  public static final int P6 = 23;
  public static final int Q = 6;
  public static final int Q0 = 31;
  public static final int Q2 = 6;
  public static final int Q4 = 0;
  public static final int Q5 = 8;
  public static final int Q6 = 24;
  public static final int Q7 = 0;
  public static final int R = 7;
  public static final int R0 = 32;
  public static final int R2 = 7;
  public static final int R4 = 1;
  public static final int R5 = 9;
  public static final int R6 = 25;
  public static final int R7 = 1;
  public static final int S = 8;
  public static final int S0 = 33;
  public static final int S2 = 8;
  public static final int S3 = 0;
  public static final int S4 = 2;
  public static final int S6 = 26;
  public static final int S7 = 2;
  public static final int T = 9;
  public static final int T0 = 34;
  public static final int T2 = 9;
  public static final int T3 = 1;
  public static final int T4 = 3;
  public static final int T6 = 27;
  public static final int T7 = 3;
  public static final int U = 10;
  public static final int U0 = 35;
  public static final int U2 = 10;
  public static final int U4 = 4;
  public static final int U6 = 28;
  public static final int U7 = 4;
  public static final int V = 11;
  public static final int V0 = 36;
  public static final int V2 = 11;
  public static final int V3 = 0;
  public static final int V4 = 5;
  public static final int V6 = 29;
  public static final int V7 = 5;
  public static final int W = 12;
  public static final int W0 = 37;
  public static final int W2 = 12;
  public static final int W3 = 1;
  public static final int W4 = 6;
  public static final int W6 = 30;
  public static final int W7 = 6;
  public static final int X = 13;
  public static final int X0 = 39;
  public static final int X2 = 13;
  public static final int X4 = 7;
  public static final int X6 = 31;
  public static final int X7 = 7;
  public static final int Y = 14;
  public static final int Y0 = 40;
  public static final int Y1 = 0;
  public static final int Y2 = 14;
  public static final int Y4 = 8;
  public static final int Y6 = 32;
  public static final int Z = 15;
  public static final int Z0 = 41;
  public static final int Z1 = 1;
  public static final int Z2 = 15;
  public static final int Z3 = 0;
  public static final int Z4 = 9;
  public static final int Z6 = 33;
  /**
   * a0 through f0 hold 16 to 21, the same values as B0 through G0 and as A1 through F1.
   */
  public static final int a0 = 16;
  public static final int a3 = 16;
  public static final int a4 = 1;
  /**
   * a7 through z7 rise by one per letter from 34 to 59 without a gap. This lowercase run ends
   * below A7, which starts at 62.
   */
  public static final int a7 = 34;
  public static final int b0 = 17;
  public static final int b3 = 19;
  public static final int b4 = 2;
  public static final int b7 = 35;
  public static final int c0 = 18;
  public static final int c2 = 0;
  public static final int c3 = 20;
  public static final int c5 = 2;
  /**
   * c6 through m6 hold 0 to 10, one per letter. Later, q6 and s6 both hold 0, and t6 through z6
   * climb from 1 to 7.
   */
  public static final int c6 = 0;
  public static final int c7 = 36;
  public static final int d0 = 19;
  public static final int d1 = 0;
  public static final int d3 = 21;
  public static final int d4 = 0;
  public static final int d5 = 3;
  public static final int d6 = 1;
  public static final int d7 = 37;
  public static final int e0 = 20;
  public static final int e1 = 1;
  public static final int e4 = 1;
  public static final int e5 = 4;
  public static final int e6 = 2;
  public static final int e7 = 38;
  public static final int f0 = 21;
  public static final int f3 = 0;
  public static final int f4 = 2;
  public static final int f5 = 5;
  public static final int f6 = 3;
  public static final int f7 = 39;
  public static final int g0 = 23;
  public static final int g1 = 0;
  public static final int g3 = 1;
  public static final int g5 = 6;
  public static final int g6 = 4;
  public static final int g7 = 40;
  public static final int h1 = 1;
  public static final int h2 = 0;
  public static final int h3 = 2;
  public static final int h6 = 5;
  public static final int h7 = 41;
  public static final int i1 = 2;
  public static final int i2 = 1;
  public static final int i3 = 3;
  public static final int i4 = 0;
  public static final int i5 = 0;
  public static final int i6 = 6;
  public static final int i7 = 42;
  public static final int j2 = 2;
  public static final int j4 = 1;
  public static final int j5 = 2;
  public static final int j6 = 7;
  public static final int j7 = 43;
  /**
   * k1 through z1 hold 0 to 15, one per letter, matching K through Z and K2 through Z2 value for
   * value.
   */
  public static final int k1 = 0;
  public static final int k3 = 1;
  public static final int k4 = 2;
  public static final int k5 = 3;
  public static final int k6 = 8;
  public static final int k7 = 44;
  /**
   * The bare lowercase names l through t hold 0 to 8, and w, x and y hold 0 to 2. So l and w are
   * equal, as are m and x.
   */
  public static final int l = 0;
  public static final int l1 = 1;
  public static final int l3 = 2;
  public static final int l4 = 3;
  public static final int l5 = 4;
  public static final int l6 = 9;
  public static final int l7 = 45;
  public static final int m = 1;
  public static final int m0 = 0;
  public static final int m1 = 2;
  public static final int m3 = 3;
  public static final int m4 = 4;
  public static final int m5 = 5;
  public static final int m6 = 10;
  public static final int m7 = 46;
  public static final int n = 2;
  public static final int n0 = 1;
  public static final int n1 = 3;
  public static final int n3 = 4;
  public static final int n5 = 6;
  public static final int n6 = 12;
  public static final int n7 = 47;
  public static final int o = 3;
  public static final int o0 = 3;
  public static final int o1 = 4;
  public static final int o3 = 6;
  public static final int o5 = 7;
  public static final int o6 = 14;
  public static final int o7 = 48;
  public static final int p = 4;
  public static final int p0 = 4;
  public static final int p1 = 5;
  public static final int p3 = 7;
  public static final int p5 = 8;
  public static final int p7 = 49;
  public static final int q = 5;
  public static final int q0 = 5;
  public static final int q1 = 6;
  public static final int q3 = 8;
  public static final int q5 = 9;
  public static final int q6 = 0;
  public static final int q7 = 50;
  public static final int r = 6;
  public static final int r0 = 6;
  public static final int r1 = 7;
  public static final int r3 = 9;
  public static final int r5 = 10;
  public static final int r7 = 51;
  public static final int s = 7;
  public static final int s0 = 7;
  public static final int s1 = 8;
  public static final int s5 = 11;
  public static final int s6 = 0;
  public static final int s7 = 52;
  public static final int t = 8;
  public static final int t0 = 8;
  public static final int t1 = 9;
  /**
   * t3 through z3 climb from 0 to 6, one per letter.
   */
  public static final int t3 = 0;
  public static final int t5 = 12;
  public static final int t6 = 1;
  public static final int t7 = 53;
  public static final int u0 = 9;
  public static final int u1 = 10;
  public static final int u3 = 1;
  public static final int u5 = 13;
  public static final int u6 = 2;
  public static final int u7 = 54;
  public static final int v0 = 10;
  public static final int v1 = 11;
  public static final int v3 = 2;
  public static final int v5 = 14;
  public static final int v6 = 3;
  public static final int v7 = 55;
  public static final int w = 0;
  public static final int w0 = 11;
  public static final int w1 = 12;
  public static final int w3 = 3;
  public static final int w5 = 15;
  public static final int w6 = 4;
  public static final int w7 = 56;
  public static final int x = 1;
  public static final int x0 = 12;
  public static final int x1 = 13;
  public static final int x3 = 4;
  public static final int x5 = 16;
  public static final int x6 = 5;
  public static final int x7 = 57;
  public static final int y = 2;
  public static final int y0 = 13;
  public static final int y1 = 14;
  public static final int y3 = 5;
  public static final int y5 = 17;
  public static final int y6 = 6;
  public static final int y7 = 58;
  public static final int z0 = 14;
  public static final int z1 = 15;
  public static final int z3 = 6;
  public static final int z5 = 18;
  public static final int z6 = 7;
  public static final int z7 = 59;

  /**
   * The field is final, but the array is not. Any code can overwrite an element, for example a[0]
   * = 1, and every later reader of a sees the change. This array holds 29 entries. In every array
   * of this class with two or more entries, the entries strictly ascend, so Arrays.binarySearch
   * returns correct results on them. An entry inserted out of order would break that.
   */
  public static final int[] a = new int[] { 
      2130968656, 2130968663, 2130968664, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 
      2130968907, 2130968949, 2130968972, 2130968973, 2130969014, 2130969138, 2130969146, 2130969152, 
      2130969153, 2130969157, 2130969176, 2130969201, 2130969325, 2130969472, 2130969531, 2130969539, 
      2130969540, 2130969668, 2130969672, 2130969808, 2130969822 };
  
  /**
   * A one-element array. Its only value is also the first entry of S1, x2 and z4.
   */
  public static final int[] b = new int[] { 16842931 };
  
  /**
   * A one-element array. Its only value also appears in j0, N1, O1, Q1, r6 and P7.
   */
  public static final int[] c = new int[] { 16843071 };
  
  /**
   * Empty, so a loop over d runs zero times, and any index such as d[0] throws
   * ArrayIndexOutOfBoundsException. Each new int[0] creates its own object, so d == z is false
   * even though both are empty.
   */
  public static final int[] d = new int[0];
  
  /**
   * Six entries. Every entry except 2130968817 also appears in a, including a's first two values
   * and its last value, 2130969822.
   */
  public static final int[] e = new int[] { 2130968656, 2130968663, 2130968817, 2130969138, 2130969672, 2130969822 };
  
  /**
   * Two entries, neither of which appears in any other array here.
   */
  public static final int[] f = new int[] { 2130969043, 2130969185 };
  
  /**
   * Eight entries. The one value below 2130968579 comes first, and the seven larger ones follow in
   * ascending order.
   */
  public static final int[] g = new int[] { 16842994, 2130968730, 2130968733, 2130969314, 2130969315, 2130969467, 2130969607, 2130969615 };
  
  /**
   * Same six values in the same order as U5, but a separate object. Arrays.equals(h, U5) is true,
   * h == U5 is false, and writing into one leaves the other unchanged.
   */
  public static final int[] h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  /**
   * Two entries. The second, 16843161, is the only entry of V5 and also the first entry of j.
   */
  public static final int[] i = new int[] { 16842960, 16843161 };
  
  public static final int[] j = new int[] { 16843161, 16843849, 16843850, 16843851 };
  
  /**
   * Nine entries. It includes 2130969014, the single value held by V1.
   */
  public static final int[] k = new int[] { 
      16842964, 16843919, 16844096, 2130969014, 2130969044, 2130969303, 2130969304, 2130969305, 
      2130969658 };
  
  /**
   * Four entries, in two adjacent pairs: 2130969649 and 2130969650, then 2130969654 and
   * 2130969655.
   */
  public static final int[] u = new int[] { 2130969649, 2130969650, 2130969654, 2130969655 };
  
  /**
   * Three consecutive values, from 2130969299 to 2130969301.
   */
  public static final int[] v = new int[] { 2130969299, 2130969300, 2130969301 };
  
  /**
   * Empty like d. Indexing it throws, and it is a distinct object from d.
   */
  public static final int[] z = new int[0];
  
  /**
   * Four entries: one below 2130968579, followed by three larger values.
   */
  public static final int[] A = new int[] { 16843033, 2130969637, 2130969805, 2130969806 };
  
  /**
   * Four entries. Its first value, 16843074, also appears in X5.
   */
  public static final int[] B = new int[] { 16843074, 2130969799, 2130969800, 2130969801 };
  
  /**
   * Seven entries, all below 16843700. Its first value, 16842804, also begins D, l0, c4, N4, O4,
   * P7 and K7.
   */
  public static final int[] C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  
  /**
   * 22 entries. Its last four values, 2130969115, 2130969124, 2130969717 and 2130969772, are
   * exactly the last four entries of b6, in the same order.
   */
  public static final int[] D = new int[] { 
      16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968995, 2130968996, 
      2130968997, 2130968998, 2130969000, 2130969001, 2130969002, 2130969003, 2130969018, 2130969079, 
      2130969115, 2130969124, 2130969227, 2130969307, 2130969717, 2130969772 };
  
  /**
   * The two smallest values come first, and every later entry is 2130968579 or above. The long
   * consecutive runs, such as 2130969880 through 2130969889 at the end, are stored as separate
   * entries, not as ranges.
   */
  public static final int[] E = new int[] { 
      16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 
      2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 
      2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 
      2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 
      2130968610, 2130968611, 2130968616, 2130968622, 2130968623, 2130968624, 2130968625, 2130968647, 
      2130968703, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968735, 2130968736, 
      2130968762, 2130968773, 2130968830, 2130968831, 2130968832, 2130968834, 2130968835, 2130968836, 
      2130968837, 2130968862, 2130968864, 2130968886, 2130968917, 2130968969, 2130968970, 2130968971, 
      2130968975, 2130968980, 2130969007, 2130969008, 2130969011, 2130969012, 2130969013, 2130969152, 
      2130969170, 2130969310, 2130969311, 2130969312, 2130969313, 2130969316, 2130969317, 2130969318, 
      2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969502, 2130969503, 
      2130969504, 2130969530, 2130969532, 2130969547, 2130969549, 2130969550, 2130969551, 2130969578, 
      2130969581, 2130969582, 2130969583, 2130969625, 2130969626, 2130969680, 2130969740, 2130969742, 
      2130969743, 2130969744, 2130969746, 2130969747, 2130969748, 2130969749, 2130969760, 2130969761, 
      2130969825, 2130969826, 2130969828, 2130969829, 2130969866, 2130969880, 2130969881, 2130969882, 
      2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889 };
  
  /**
   * 22 entries, none below 2130968579. The run 2130968667 to 2130968681 skips only 2130968672.
   */
  public static final int[] F = new int[] { 
      2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 
      2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130969154, 
      2130969155, 2130969381, 2130969482, 2130969484, 2130969864, 2130969865 };
  
  /**
   * Nine entries. The first is the only one below 2130968579.
   */
  public static final int[] G = new int[] { 
      16843065, 2130969143, 2130969177, 2130969411, 2130969600, 2130969602, 2130969837, 2130969840, 
      2130969845 };
  
  /**
   * 17 entries, including 2130969014 from V1 and the three values 2130969495, 2130969497 and
   * 2130969498, which also appear in J and p2.
   */
  public static final int[] H = new int[] { 
      2130968621, 2130968665, 2130969014, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 
      2130969067, 2130969068, 2130969147, 2130969406, 2130969471, 2130969495, 2130969497, 2130969498, 
      2130969561 };
  
  /**
   * Three entries: one small value followed by two large ones.
   */
  public static final int[] I = new int[] { 16843072, 2130968892, 2130969195 };
  
  /**
   * The seven entries of p2 appear here as one contiguous run, in the same order, from 2130969330
   * to 2130969501.
   */
  public static final int[] J = new int[] { 
      16843039, 16843040, 16843840, 2130968665, 2130968688, 2130968689, 2130968690, 2130968691, 
      2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130969131, 2130969330, 2130969331, 
      2130969332, 2130969495, 2130969497, 2130969498, 2130969501, 2130969587, 2130969595, 2130969599 };
  
  /**
   * A single entry that appears in no other array here.
   */
  public static final int[] h0 = new int[] { 2130968626 };
  
  public static final int[] i0 = new int[] { 2130969546, 2130969598 };
  
  /**
   * 13 entries. Its last five values all appear in a5, which also holds 2130968910 and 2130968913,
   * the two values skipped here.
   */
  public static final int[] j0 = new int[] { 
      16843071, 16843072, 2130968739, 2130968740, 2130968741, 2130968743, 2130968744, 2130968745, 
      2130968908, 2130968909, 2130968911, 2130968912, 2130968914 };
  
  /**
   * Four entries: one small value, then the three consecutive values 2130968759 to 2130968761.
   */
  public static final int[] k0 = new int[] { 16843016, 2130968759, 2130968760, 2130968761 };
  
  /**
   * Its values below 2130968579 come first, and its closing values include 2130969587 and
   * 2130969595, the pair held by U3.
   */
  public static final int[] l0 = new int[] { 
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968765, 2130968766, 
      2130968770, 2130968771, 2130968774, 2130968775, 2130968776, 2130968778, 2130968779, 2130968780, 
      2130968781, 2130968782, 2130968783, 2130968784, 2130968789, 2130968790, 2130968791, 2130968793, 
      2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130969030, 
      2130969144, 2130969158, 2130969162, 2130969564, 2130969587, 2130969595, 2130969604, 2130969762, 
      2130969778 };
  
  /**
   * Seven entries. It shares 2130969584 and 2130969617 with e3.
   */
  public static final int[] a1 = new int[] { 2130968764, 2130968785, 2130968786, 2130968787, 2130969584, 2130969616, 2130969617 };
  
  /**
   * Three entries. The last two, 2130969181 and 2130969182, are consecutive.
   */
  public static final int[] b1 = new int[] { 2130969178, 2130969181, 2130969182 };
  
  public static final int[] c1 = new int[] { 2130968806, 2130968809 };
  
  public static final int[] f1 = new int[] { 2130968807, 2130969361, 2130969585 };
  
  /**
   * 24 entries. It includes 2130969808, which also appears in a and O7.
   */
  public static final int[] j1 = new int[] { 
      2130968821, 2130968822, 2130968823, 2130968915, 2130969046, 2130969047, 2130969048, 2130969049, 
      2130969050, 2130969051, 2130969052, 2130969053, 2130969061, 2130969126, 2130969384, 2130969572, 
      2130969574, 2130969659, 2130969808, 2130969810, 2130969811, 2130969818, 2130969821, 2130969824 };
  
  /**
   * Two consecutive values.
   */
  public static final int[] I1 = new int[] { 2130969237, 2130969238 };
  
  /**
   * Five entries. Its first value, 16843173, also appears in n2 and w4.
   */
  public static final int[] L1 = new int[] { 16843173, 16843551, 16844359, 2130968627, 2130969223 };
  
  /**
   * Four entries. Its first two values also begin E3.
   */
  public static final int[] M1 = new int[] { 16843015, 2130968727, 2130968737, 2130968738 };
  
  /**
   * Its first 13 entries equal the first 13 entries of Q1, in the same order. Both arrays, and O1,
   * contain the run 2130969095 to 2130969113 with only 2130969108 absent.
   */
  public static final int[] N1 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
      16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 
      16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 
      2130968683, 2130968684, 2130968685, 2130968758, 2130968897, 2130968898, 2130968994, 2130969095, 
      2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 
      2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111, 2130969112, 
      2130969113, 2130969134, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 
      2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 
      2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 
      2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 
      2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 
      2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 
      2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 
      2130969294, 2130969297, 2130969302, 2130969461, 2130969462, 2130969510, 2130969517, 2130969523, 
      2130969541, 2130969542, 2130969543, 2130969848, 2130969850, 2130969852, 2130969871 };
  
  /**
   * Begins with 16842948, the only value of d8, as do N1, Q1, v2 and J4. It ends at 2130969302,
   * like v2.
   */
  public static final int[] O1 = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 
      16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 
      16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685, 
      2130968758, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968894, 2130968897, 
      2130968898, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 
      2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 
      2130969111, 2130969112, 2130969113, 2130969134, 2130969231, 2130969239, 2130969240, 2130969241, 
      2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 
      2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 
      2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 
      2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 
      2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 
      2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 
      2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969298, 2130969302 };
  
  public static final int[] P1 = new int[] { 2130968900, 2130969522 };
  
  /**
   * Differs from N1 after the shared opening: for example, it inserts 16843189 and 16843190 before
   * 16843551.
   */
  public static final int[] Q1 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 
      16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 
      16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 
      2130968631, 2130968634, 2130968683, 2130968684, 2130968685, 2130968758, 2130968893, 2130968897, 
      2130968898, 2130968967, 2130968994, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 
      2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 
      2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969134, 2130969239, 2130969240, 
      2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 
      2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 
      2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 
      2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 
      2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 
      2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 
      2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969461, 2130969462, 2130969510, 
      2130969517, 2130969523, 2130969543, 2130969850, 2130969852 };
  
  /**
   * Two entries, neither repeated elsewhere.
   */
  public static final int[] R1 = new int[] { 2130969222, 2130969657 };
  
  /**
   * Seven entries. The first is the only value held by b.
   */
  public static final int[] S1 = new int[] { 16842931, 2130969234, 2130969235, 2130969236, 2130969285, 2130969295, 2130969296 };
  
  /**
   * Eleven entries. 2130968943 to 2130968952 appear with only 2130968949 absent.
   */
  public static final int[] T1 = new int[] { 
      2130968645, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 
      2130968951, 2130968952, 2130969408 };
  
  /**
   * Eight entries, all 2130968579 or above.
   */
  public static final int[] U1 = new int[] { 2130968643, 2130968644, 2130968682, 2130968829, 2130968999, 2130969130, 2130969624, 2130969784 };
  
  /**
   * A one-element array. Its value, 2130969014, also appears in a, k, H, W1, a2, J2, x4, z4, N4
   * and H5.
   */
  public static final int[] V1 = new int[] { 2130969014 };
  
  /**
   * Seven entries. The second is V1's single value.
   */
  public static final int[] W1 = new int[] { 2130968820, 2130969014, 2130969054, 2130969055, 2130969144, 2130969604, 2130969608 };
  
  /**
   * Two consecutive values. The first is the only entry of b2.
   */
  public static final int[] X1 = new int[] { 2130968686, 2130968687 };
  
  /**
   * 17 entries. It contains V1's value and U3's pair.
   */
  public static final int[] a2 = new int[] { 
      16842766, 2130968665, 2130968666, 2130968702, 2130969014, 2130969030, 2130969069, 2130969070, 
      2130969144, 2130969156, 2130969383, 2130969537, 2130969564, 2130969587, 2130969595, 2130969604, 
      2130969860 };
  
  /**
   * A one-element array holding the first entry of X1.
   */
  public static final int[] b2 = new int[] { 2130968686 };
  
  /**
   * Two entries.
   */
  public static final int[] d2 = new int[] { 2130969212, 2130969308 };
  
  /**
   * Seven consecutive values, from 2130969116 to 2130969122.
   */
  public static final int[] e2 = new int[] { 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122 };
  
  /**
   * Ten entries. The five small ones lead, followed by five from 2130969114 upward.
   */
  public static final int[] f2 = new int[] { 
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969123, 2130969124, 2130969125, 
      2130969857 };
  
  /**
   * Three entries: two small values, then one large one.
   */
  public static final int[] g2 = new int[] { 16843017, 16843264, 2130969128 };
  
  /**
   * Three entries. l2 is this array with its middle value, 16842960, removed.
   */
  public static final int[] k2 = new int[] { 16842755, 16842960, 16842961 };
  
  /**
   * Two entries, equal to the first and last entries of k2.
   */
  public static final int[] l2 = new int[] { 16842755, 16842961 };
  
  /**
   * Twelve entries, all below 16844100, ending with the consecutive run 16844048 to 16844051.
   */
  public static final int[] m2 = new int[] { 
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 
      16844049, 16844050, 16844051 };
  
  /**
   * Two entries. The first also appears in L1 and w4.
   */
  public static final int[] n2 = new int[] { 16843173, 16844052 };
  
  /**
   * 14 entries, all 2130968629 or above.
   */
  public static final int[] o2 = new int[] { 
      2130968629, 2130968698, 2130968721, 2130968916, 2130968937, 2130969171, 2130969172, 2130969173, 
      2130969174, 2130969493, 2130969566, 2130969567, 2130969569, 2130969873 };
  
  /**
   * Seven entries. All of them appear, in this order and with nothing between them, inside J.
   */
  public static final int[] p2 = new int[] { 2130969330, 2130969331, 2130969332, 2130969495, 2130969497, 2130969498, 2130969501 };
  
  /**
   * Every entry of Y7 appears here. This array additionally starts with 16843551 and carries six
   * further large values.
   */
  public static final int[] q2 = new int[] { 
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
      16843560, 16843770, 16843840, 2130968942, 2130969129, 2130969461, 2130969463, 2130969848, 2130969850, 
      2130969852 };
  
  /**
   * 21 entries. It shares its first 16 entries with t2, and both arrays hold 2130969875 to
   * 2130969878. Only this array holds 2130969879, and only t2 holds 2130969874.
   */
  public static final int[] r2 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
      16843840, 2130968942, 2130969129, 2130969461, 2130969463, 2130969850, 2130969852, 2130969875, 
      2130969876, 2130969877, 2130969878, 2130969879 };
  
  /**
   * Twelve entries. 2130969512 to 2130969515 are consecutive.
   */
  public static final int[] s2 = new int[] { 
      2130968942, 2130968994, 2130969129, 2130969220, 2130969463, 2130969510, 2130969512, 2130969513, 
      2130969514, 2130969515, 2130969618, 2130969850 };
  
  /**
   * 21 entries. Its mirror relation to r2 is that its closing run starts one lower, at 2130969874,
   * and ends at 2130969878.
   */
  public static final int[] t2 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
      16843840, 2130968942, 2130969129, 2130969461, 2130969463, 2130969850, 2130969852, 2130969874, 
      2130969875, 2130969876, 2130969877, 2130969878 };
  
  /**
   * 13 entries, ending with the consecutive run 2130969868 to 2130969870.
   */
  public static final int[] u2 = new int[] { 
      2130969129, 2130969463, 2130969464, 2130969465, 2130969485, 2130969487, 2130969488, 2130969854, 
      2130969855, 2130969856, 2130969868, 2130969869, 2130969870 };
  
  /**
   * Holds the run 2130969239 to 2130969284, in which only 2130969273 and 2130969285 are absent
   * before 2130969286 continues the run.
   */
  public static final int[] v2 = new int[] { 
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 
      2130968683, 2130968684, 2130968685, 2130968758, 2130968897, 2130968898, 2130969134, 2130969239, 
      2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 
      2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 
      2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 
      2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 
      2130969272, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 
      2130969281, 2130969282, 2130969283, 2130969284, 2130969286, 2130969287, 2130969288, 2130969289, 
      2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969297, 2130969302, 2130969382, 
      2130969386, 2130969410, 2130969414 };
  
  /**
   * Nine entries. Its second value is d8's single value.
   */
  public static final int[] w2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968973, 2130968978, 2130969404, 2130969603 };
  
  /**
   * Four entries, all below 16843200.
   */
  public static final int[] x2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  
  /**
   * Two entries.
   */
  public static final int[] y2 = new int[] { 2130969175, 2130969179 };
  
  /**
   * Two consecutive values.
   */
  public static final int[] z2 = new int[] { 16843436, 16843437 };
  
  /**
   * Four consecutive values, from 2130968658 to 2130968661.
   */
  public static final int[] A2 = new int[] { 2130968658, 2130968659, 2130968660, 2130968661 };
  
  /**
   * Six consecutive values, from 2130969333 to 2130969338.
   */
  public static final int[] B2 = new int[] { 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338 };
  
  /**
   * Six entries: two small values, then four consecutive ones from 2130969611 to 2130969614.
   */
  public static final int[] C2 = new int[] { 16843296, 16843916, 2130969611, 2130969612, 2130969613, 2130969614 };
  
  /**
   * 22 entries. It includes V1's value and U3's pair.
   */
  public static final int[] J2 = new int[] { 
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968925, 
      2130969014, 2130969157, 2130969159, 2130969160, 2130969161, 2130969163, 2130969164, 2130969564, 
      2130969587, 2130969595, 2130969660, 2130969661, 2130969823 };
  
  /**
   * Four entries. The last two are also in a1.
   */
  public static final int[] e3 = new int[] { 16842766, 2130968763, 2130969584, 2130969617 };
  
  /**
   * Holds 2130969892, the largest entry of any array here. That value still lies below
   * Integer.MAX_VALUE, 2147483647, so it stays positive as an int.
   */
  public static final int[] j3 = new int[] { 
      16843277, 2130968955, 2130968956, 2130968957, 2130968958, 2130969477, 2130969548, 2130969890, 
      2130969891, 2130969892 };
  
  /**
   * Ten entries. Its four small values are the consecutive run 16843191 to 16843194, which also
   * appears in J2.
   */
  public static final int[] s3 = new int[] { 
      16843191, 16843192, 16843193, 16843194, 2130969193, 2130969205, 2130969206, 2130969213, 
      2130969214, 2130969218 };
  
  /**
   * 13 entries, ending with U3's pair and then 2130969651, 2130969660 and 2130969661.
   */
  public static final int[] D3 = new int[] { 
      16843237, 2130968742, 2130968765, 2130968767, 2130968768, 2130968769, 2130968770, 2130969564, 
      2130969587, 2130969595, 2130969651, 2130969660, 2130969661 };
  
  /**
   * Eleven entries. Both entries of R3 and the single entry of Y5 are included.
   */
  public static final int[] E3 = new int[] { 
      16843015, 2130968727, 2130968729, 2130968731, 2130968732, 2130968737, 2130968757, 2130968772, 
      2130969032, 2130969039, 2130969862 };
  
  /**
   * Two consecutive values.
   */
  public static final int[] P3 = new int[] { 2130969652, 2130969653 };
  
  /**
   * Five entries.
   */
  public static final int[] Q3 = new int[] { 2130968974, 2130968976, 2130968977, 2130968979, 2130969228 };
  
  /**
   * Two entries, both also present in E3.
   */
  public static final int[] R3 = new int[] { 2130968737, 2130969862 };
  
  /**
   * Two entries that appear together in J, l0, a2, J2, D3, z4, a5, b5, H5 and r6.
   */
  public static final int[] U3 = new int[] { 2130969587, 2130969595 };
  
  /**
   * Six entries, in two consecutive runs of three.
   */
  public static final int[] X3 = new int[] { 2130969787, 2130969788, 2130969789, 2130969841, 2130969842, 2130969843 };
  
  /**
   * Three entries. It shares its last two values with c4 and differs from it only in the first.
   */
  public static final int[] Y3 = new int[] { 16843958, 16844159, 2130969307 };
  
  /**
   * Three entries. Its first value, 16842804, is the one that begins C and D.
   */
  public static final int[] c4 = new int[] { 16842804, 16844159, 2130969307 };
  
  public static final int[] g4 = new int[] { 2130968808, 2130969221 };
  
  /**
   * Five entries.
   */
  public static final int[] h4 = new int[] { 2130969326, 2130969328, 2130969471, 2130969669, 2130969809 };
  
  /**
   * Six entries. The first five also appear in o4, but the last, 16843232, does not.
   */
  public static final int[] n4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  
  /**
   * 23 entries, with its 13 values below 2130968579 leading.
   */
  public static final int[] o4 = new int[] { 
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 
      16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968628, 2130968901, 
      2130969163, 2130969164, 2130969483, 2130969601, 2130969831 };
  
  /**
   * Nine entries, including the consecutive run 16843052 to 16843057.
   */
  public static final int[] p4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969536, 2130969662 };
  
  /**
   * Six consecutive values, from 2130969415 to 2130969420.
   */
  public static final int[] q4 = new int[] { 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420 };
  
  /**
   * Ten entries. 2130969541 to 2130969543 are consecutive.
   */
  public static final int[] r4 = new int[] { 
      2130968631, 2130968634, 2130968994, 2130969460, 2130969462, 2130969510, 2130969541, 2130969542, 
      2130969543, 2130969850 };
  
  /**
   * Two entries.
   */
  public static final int[] s4 = new int[] { 2130969486, 2130969489 };
  
  /**
   * Six entries.
   */
  public static final int[] t4 = new int[] { 2130968637, 2130968938, 2130969231, 2130969421, 2130969461, 2130969605 };
  
  /**
   * Two entries.
   */
  public static final int[] u4 = new int[] { 2130968959, 2130969232 };
  
  /**
   * Three consecutive values.
   */
  public static final int[] v4 = new int[] { 2130969714, 2130969715, 2130969716 };
  
  /**
   * Five entries. It holds 2130969587 but not its U3 partner, 2130969595.
   */
  public static final int[] w4 = new int[] { 16843093, 16843097, 16843173, 2130969329, 2130969587 };
  
  /**
   * 14 entries. It includes V1's value.
   */
  public static final int[] x4 = new int[] { 
      2130968665, 2130969014, 2130969191, 2130969192, 2130969197, 2130969198, 2130969202, 2130969203, 
      2130969204, 2130969216, 2130969217, 2130969218, 2130969226, 2130969405 };
  
  /**
   * Five entries.
   */
  public static final int[] y4 = new int[] { 2130969137, 2130969200, 2130969407, 2130969495, 2130969501 };
  
  /**
   * 35 entries. It includes b's value, V1's value and U3's pair, and it holds the consecutive run
   * 2130969204 to 2130969211.
   */
  public static final int[] z4 = new int[] { 
      16842931, 16842964, 16842973, 16843039, 2130968705, 2130968976, 2130968977, 2130969005, 
      2130969014, 2130969137, 2130969192, 2130969194, 2130969196, 2130969197, 2130969198, 2130969199, 
      2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 
      2130969215, 2130969218, 2130969219, 2130969405, 2130969587, 2130969595, 2130969663, 2130969664, 
      2130969665, 2130969666, 2130969832 };
  
  /**
   * Two entries.
   */
  public static final int[] A4 = new int[] { 2130968805, 2130969712 };
  
  /**
   * 19 entries. 2130969632 to 2130969636 are consecutive.
   */
  public static final int[] B4 = new int[] { 
      2130968646, 2130968991, 2130968992, 2130968993, 2130969306, 2130969378, 2130969385, 2130969466, 
      2130969475, 2130969491, 2130969565, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 
      2130969833, 2130969834, 2130969835 };
  
  /**
   * Three entries.
   */
  public static final int[] C4 = new int[] { 16843126, 16843465, 2130969492 };
  
  /**
   * A single entry.
   */
  public static final int[] D4 = new int[] { 2130969648 };
  
  /**
   * Five entries, with two small values leading.
   */
  public static final int[] E4 = new int[] { 16842972, 16843551, 2130969273, 2130969461, 2130969871 };
  
  /**
   * A single entry whose value also sits in the middle of f1.
   */
  public static final int[] F4 = new int[] { 2130969361 };
  
  /**
   * Two entries.
   */
  public static final int[] H4 = new int[] { 2130969412, 2130969863 };
  
  /**
   * Two entries.
   */
  public static final int[] I4 = new int[] { 2130969494, 2130969500 };
  
  /**
   * Twelve entries. Its first value is d8's single value.
   */
  public static final int[] J4 = new int[] { 
      16842948, 16842987, 16842993, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 
      2130969233, 2130969563, 2130969623, 2130969638 };
  
  /**
   * A single entry.
   */
  public static final int[] K4 = new int[] { 2130969186 };
  
  /**
   * A single entry.
   */
  public static final int[] L4 = new int[] { 2130968693 };
  
  /**
   * Twelve entries. It includes V1's value.
   */
  public static final int[] N4 = new int[] { 
      16842804, 16843087, 16843088, 2130968960, 2130968963, 2130969014, 2130969127, 2130969145, 
      2130969471, 2130969660, 2130969661, 2130969807 };
  
  /**
   * 27 entries: seven small values, then twenty large ones.
   */
  public static final int[] O4 = new int[] { 
      16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633, 
      2130968648, 2130968810, 2130968891, 2130968962, 2130969132, 2130969137, 2130969145, 2130969165, 
      2130969230, 2130969544, 2130969545, 2130969575, 2130969576, 2130969577, 2130969667, 2130969676, 
      2130969861, 2130969872 };
  
  /**
   * Ten entries: 2130968920 to 2130968930, with 2130968925 absent.
   */
  public static final int[] P4 = new int[] { 
      2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 
      2130968929, 2130968930 };
  
  /**
   * Eleven entries. The first seven are the full consecutive run 2130968908 to 2130968914.
   */
  public static final int[] a5 = new int[] { 
      2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130969587, 
      2130969595, 2130969660, 2130969661 };
  
  /**
   * Eight entries, ending with U3's pair.
   */
  public static final int[] b5 = new int[] { 16843039, 16843040, 16843840, 2130968665, 2130968688, 2130968919, 2130969587, 2130969595 };
  
  /**
   * 25 entries, with five small values leading.
   */
  public static final int[] h5 = new int[] { 
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969135, 2130969136, 2130969224, 2130969225, 
      2130969413, 2130969785, 2130969786, 2130969790, 2130969791, 2130969792, 2130969796, 2130969797, 
      2130969798, 2130969802, 2130969803, 2130969804, 2130969837, 2130969838, 2130969839, 2130969844 };
  
  /**
   * Three consecutive values.
   */
  public static final int[] G5 = new int[] { 2130969620, 2130969621, 2130969622 };
  
  /**
   * Ten entries. It includes V1's value and U3's pair.
   */
  public static final int[] H5 = new int[] { 
      16843039, 2130968613, 2130968635, 2130968662, 2130968665, 2130968666, 2130969014, 2130969379, 
      2130969587, 2130969595 };
  
  /**
   * Five entries.
   */
  public static final int[] S5 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969531 };
  
  public static final int[] T5 = new int[] { 16842960, 2130968899 };
  
  /**
   * Identical in values and order to h, but held in its own array object.
   */
  public static final int[] U5 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  /**
   * A single entry, equal to the second entry of i.
   */
  public static final int[] V5 = new int[] { 16843161 };
  
  /**
   * A single entry.
   */
  public static final int[] W5 = new int[] { 2130968964 };
  
  /**
   * 14 entries. Its third value, 16843074, is B's first.
   */
  public static final int[] X5 = new int[] { 
      16843044, 16843045, 16843074, 2130969606, 2130969631, 2130969678, 2130969679, 2130969681, 
      2130969793, 2130969794, 2130969795, 2130969836, 2130969846, 2130969847 };
  
  /**
   * A single entry, also present in E3 and R3.
   */
  public static final int[] Y5 = new int[] { 2130969862 };
  
  /**
   * Three entries, all below 16843100.
   */
  public static final int[] Z5 = new int[] { 16842754, 16842994, 16843087 };
  
  /**
   * 27 entries covering 2130969682 to 2130969710, with only 2130969704 and 2130969707 absent.
   */
  public static final int[] a6 = new int[] { 
      2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688, 2130969689, 
      2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969696, 2130969697, 
      2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969705, 2130969706, 
      2130969708, 2130969709, 2130969710 };
  
  /**
   * 16 entries. Its last four equal D's last four.
   */
  public static final int[] b6 = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 
      16843108, 16843692, 16844165, 2130969115, 2130969124, 2130969717, 2130969772 };
  
  public static final int[] p6 = new int[] { 2130969767 };
  
  /**
   * Holds U3's pair and several consecutive runs, such as 2130968710 to 2130968720.
   */
  public static final int[] r6 = new int[] { 
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711, 
      2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 
      2130968720, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130969020, 
      2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969033, 
      2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969040, 2130969041, 2130969045, 
      2130969139, 2130969140, 2130969141, 2130969142, 2130969148, 2130969149, 2130969150, 2130969151, 
      2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969519, 2130969520, 2130969521, 
      2130969533, 2130969534, 2130969535, 2130969587, 2130969595, 2130969641, 2130969642, 2130969643, 
      2130969644, 2130969645, 2130969646, 2130969647, 2130969673, 2130969674, 2130969675 };
  
  /**
   * Three entries, starting with 16842804.
   */
  public static final int[] K7 = new int[] { 16842804, 2130969028, 2130969029 };
  
  /**
   * 30 entries. It shares 2130968902 to 2130968907, 2130969325, 2130969531, 2130969668 and
   * 2130969808 with a.
   */
  public static final int[] O7 = new int[] { 
      16842927, 16843072, 2130968728, 2130968818, 2130968819, 2130968902, 2130968903, 2130968904, 
      2130968905, 2130968906, 2130968907, 2130969325, 2130969327, 2130969380, 2130969405, 2130969469, 
      2130969470, 2130969531, 2130969668, 2130969670, 2130969671, 2130969808, 2130969812, 2130969813, 
      2130969814, 2130969815, 2130969816, 2130969817, 2130969819, 2130969820 };
  
  /**
   * Eight entries. All but the last are below 2130968579.
   */
  public static final int[] P7 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665 };
  
  /**
   * Twelve entries, each of which also appears in q2.
   */
  public static final int[] Y7 = new int[] { 
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
      16843770, 16843840, 2130969848 };
  
  /**
   * Eleven entries.
   */
  public static final int[] Z7 = new int[] { 
      16842960, 2130968654, 2130968895, 2130968896, 2130969009, 2130969232, 2130969458, 2130969510, 
      2130969639, 2130969849, 2130969851 };
  
  /**
   * Five entries. The first equals T5's second.
   */
  public static final int[] a8 = new int[] { 2130968899, 2130969557, 2130969558, 2130969559, 2130969560 };
  
  /**
   * Five entries. It holds 16842752, the smallest value in any array here.
   */
  public static final int[] b8 = new int[] { 16842752, 16842970, 2130969496, 2130969499, 2130969783 };
  
  /**
   * Three entries.
   */
  public static final int[] c8 = new int[] { 16842964, 2130968665, 2130968666 };
  
  /**
   * A single entry. It is the first entry of N1, O1, Q1, v2 and J4, and the second entry of w2.
   */
  public static final int[] d8 = new int[] { 16842948 };
  
  /**
   * Three entries, all below 16843000.
   */
  public static final int[] e8 = new int[] { 16842960, 16842994, 16842995 };
}
