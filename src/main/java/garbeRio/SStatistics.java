/*
 * Computes population statistics over a Double array that the constructor keeps by reference, not
 * as a copy. Every method recomputes from that array on each call. The chain is sum, then mean,
 * then variance, then standard deviation, then coefficient of variation. The median is taken from
 * a sorted copy.
 */
package garbeRio;

import java.util.Arrays;

/**
 * Population statistics: variance divides by n, not n - 1. Example: {2,4,4,4,5,5,7,9} has mean 5,
 * variance 4 and standard deviation 2.
 */
public class SStatistics {
    private Double[] fData;
    /**
     * Held as a double so that the divisions in getMean and getVariance are floating point.
     */
    private double   fSize;

    public SStatistics(Double[] data) {
        this.fData = data;
        this.fSize = data.length;
    }

    public Double getMin() { 
        // Empty data gives null here, but NaN from getMean and getVariance, where 0.0 / 0.0 is
        // computed.
        if (fData.length == 0) {
            return null;
        }

        Double min = fData[0];

        for (int n = 1; n < fData.length; n++) {
            // Math.min unboxes each element, so a null element throws NullPointerException.
            min = Math.min(min, fData[n]);
        }

        return min;
    }

    public Double getMax() { 
        if (fData.length == 0) {
            return null;
        }

        Double max = fData[0];

        for (int n = 1; n < fData.length; n++) {
            max = Math.max(max, fData[n]);
        }

        return max;
    }

    double getSum() {
        double sum = 0.0;

        for(double sample : fData) {
         sum += sample;
        }

        return sum;
    }
    
    double getMean() {
        return getSum() / fSize;
    }

    double getVariance() {
        double mean = getMean();
        double sumOfSquares = 0;
        for(double sample : fData) {
            sumOfSquares += Math.pow(mean - sample, 2.0);
        }
        return sumOfSquares / fSize;
    }

    double getStandardDeviation() {
        return Math.sqrt(getVariance());
    }

    public double getCoefficientOfVariation() {
        // With {2,4,4,4,5,5,7,9} this is 2 / 5 = 0.4. A zero mean gives infinity or NaN.
        return getStandardDeviation() / getMean();
    }

    public double getMedian() {
        double[] sorted = new double[fData.length];

        for (int i = 0; i < sorted.length; i++) {
            // Sorting this primitive copy leaves the caller's array order unchanged.
            sorted[i] = fData[i];
        }
        Arrays.sort(sorted);

        // An even count averages the two middle values: {3,1,2,4} sorts to {1,2,3,4}, giving (2 +
        // 3) / 2 = 2.5.
        if (fData.length == 0) {
            return Double.NaN;
        } else if (fData.length % 2 == 0) {
            return (sorted[(sorted.length / 2) - 1] + sorted[sorted.length / 2]) / 2.0;
        } else {
            // An odd count takes the middle value: {3,1,2} sorts to {1,2,3}, and index 1 gives 2.
            return sorted[sorted.length / 2];
        }
    }
}
