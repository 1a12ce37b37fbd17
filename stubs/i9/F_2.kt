// Stand-in: DivKit's expression operator token (not served), named by app.compose2.AppHelpers.throwOperatorTypeError,
// which nothing in the app calls.
package i9

interface F_2
