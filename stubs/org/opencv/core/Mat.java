// Stand-in for OpenCV's org.opencv.core.Mat, as the QR detector returns code corners: a rows x cols matrix of doubles
// (one row per corner, x in column 0 and y in column 1), read with get(row, col).
package org.opencv.core;

public class Mat {
    private final int cols;
    private final double[] data;

    public Mat(int rows, int cols) {
        this.cols = cols;
        this.data = new double[rows * cols];
    }

    public int put(int row, int col, double... values) {
        System.arraycopy(values, 0, data, row * cols + col, values.length);
        return values.length;
    }

    public double[] get(int row, int col) {
        return new double[]{data[row * cols + col]};
    }
}
