<!doctype html>
<html>
<head>
    <title><g:layoutTitle default="Vitamin shop"/></title>
    <link rel="stylesheet" href="${resource(file: 'semantic.min.css')}"/>
    <g:layoutHead/>
</head>
<body>
<g:layoutBody/>
</body>
</html>
